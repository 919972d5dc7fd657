package app.data;

import f1.a0_2;

import profile.ProfileEntity;

/**
 * Reads and writes the profiles table.
 */
public interface ProfileDao {
    ProfileEntity getProfile();

    a0_2 observeProfile();

    void saveProfile(ProfileEntity entity);
}
