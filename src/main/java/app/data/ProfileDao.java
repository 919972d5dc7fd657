/*
 * Declares read, observe and save operations for stored profile entities.
 */
package app.data;

import androidx.lifecycle.LiveData;

import profile.ProfileEntity;

public interface ProfileDao {
    ProfileEntity getProfile();

    LiveData observeProfile();

    void saveProfile(ProfileEntity entity);
}
