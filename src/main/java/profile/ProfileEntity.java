package profile;

/**
 * The signed-in user's profile: the columns of the profiles table, and the message that the
 * backend adds (not stored).
 */
public final class ProfileEntity {
    public Integer certificateCount;
    public String device;
    public String email;
    public String lastLoginTime;
    public String name;
    /**
     * Boxed, so it may be null when no value was given.
     */
    public Integer points;
    public String rank;
    public String rankImageUrl;
    public String rankNameEn;
    public String rankNameMm;
    public String secretKey;
    public String userId;
    /**
     * message is not a constructor parameter, so it stays null until assigned.
     */
    public String message;

    public ProfileEntity(Integer certificateCount, String device, String email, String lastLoginTime,
                         String name, Integer points, String rank, String rankImageUrl,
                         String rankNameEn, String rankNameMm, String secretKey, String userId) {
        this.certificateCount = certificateCount;
        this.device = device;
        this.email = email;
        this.lastLoginTime = lastLoginTime;
        this.name = name;
        this.points = points;
        this.rank = rank;
        this.rankImageUrl = rankImageUrl;
        this.rankNameEn = rankNameEn;
        this.rankNameMm = rankNameMm;
        this.secretKey = secretKey;
        this.userId = userId;
    }

    /** The points saved in the profile: more points on this device are yet to be saved. */
    public Integer getPointsLimit() {
        return points;
    }
}
