/*
 * Abstract base giving repositories ServiceHub's shared database and network services.
 */
package app.repository;

public abstract class BaseRepository extends ServiceHub {
}
