/*
 * Defines badge kinds as int ids, plus a Badge value holding one badge's title, description and
 * color references, an achievement flag and a value/target pair. The BTypes enum pairs each id
 * with a unique flag and maps ids back to enum values through fromId. BTypes entries take their
 * ids from the int constants, so changing a constant changes the matching enum id too. Badge
 * instances refer to their kind only through the plain int type.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

public class Badge {

    /**
     * HEADER is -1, which no BTypes entry uses, so fromId(HEADER) returns null.
     */
    public static final int HEADER = -1;

    public static final int MODERATOR = 1;
    public static final int DEVELOPER = 2;
    public static final int LUCKY = 3;
    public static final int LOCAL_LAD = 4;
    public static final int HEADHUNTER = 5;
    public static final int TOP100 = 6;
    public static final int RICH_MAN = 7;
    public static final int FREELANCER = 8;
    public static final int BUSINESSMAN = 9;
    public static final int TYCOON = 10;
    public static final int PARTYMAKER = 11;
    public static final int PROMOTER = 12;
    public static final int EGGHEAD = 13;
    public static final int WISEACRE = 14;
    public static final int MEGAMIND = 15;
    public static final int GENIUS = 16;
    public static final int BIRTHDAY = 17;
    public static final int GENEROUS_SOUL = 18;
    public static final int BLUE_EYED_BOY = 19;
    public static final int PARTNER = 20;
    public static final int CINEMADDICT = 21;
    public static final int TREASURE_HUNTER = 22;
    public static final int ROBBER = 23;
    public static final int RECIDIVIST = 24;
    public static final int CELEBRITY = 25;
    public static final int FRIENDLY = 26;
    public static final int CHATTERBOX = 27;
    public static final int MILLIONAIRE = 28;
    public static final int OUTCAST = 29;
    /**
     * SANTA has no BTypes entry, so fromId(SANTA) returns null.
     */
    public static final int SANTA = 30;
    public static final int LIKER = 31;
    public static final int GOLD_LIKER = 32;

    /**
     * The 31 entries cover ids 1 to 29, 31 and 32. Nine of them are flagged unique: FREELANCER,
     * BUSINESSMAN, TYCOON, WISEACRE, MEGAMIND, GENIUS, ROBBER, RECIDIVIST and OUTCAST.
     */
    public enum BTypes {
        MODERATOR(Badge.MODERATOR, false),
        DEVELOPER(Badge.DEVELOPER, false),
        LUCKY(Badge.LUCKY, false),
        LOCAL_LAD(Badge.LOCAL_LAD, false),
        HEADHUNTER(Badge.HEADHUNTER, false),
        TOP100(Badge.TOP100, false),
        RICH_MAN(Badge.RICH_MAN, false),
        FREELANCER(Badge.FREELANCER, true),
        BUSINESSMAN(Badge.BUSINESSMAN, true),
        TYCOON(Badge.TYCOON, true),
        PARTYMAKER(Badge.PARTYMAKER, false),
        PROMOTER(Badge.PROMOTER, false),
        EGGHEAD(Badge.EGGHEAD, false),
        WISEACRE(Badge.WISEACRE, true),
        MEGAMIND(Badge.MEGAMIND, true),
        GENIUS(Badge.GENIUS, true),
        BIRTHDAY(Badge.BIRTHDAY, false),
        GENEROUS_SOUL(Badge.GENEROUS_SOUL, false),
        BLUE_EYED_BOY(Badge.BLUE_EYED_BOY, false),
        PARTNER(Badge.PARTNER, false),
        CINEMADDICT(Badge.CINEMADDICT, false),
        TREASURE_HUNTER(Badge.TREASURE_HUNTER, false),
        ROBBER(Badge.ROBBER, true),
        RECIDIVIST(Badge.RECIDIVIST, true),
        CELEBRITY(Badge.CELEBRITY, false),
        FRIENDLY(Badge.FRIENDLY, false),
        CHATTERBOX(Badge.CHATTERBOX, false),
        MILLIONAIRE(Badge.MILLIONAIRE, false),
        OUTCAST(Badge.OUTCAST, true),
        LIKER(Badge.LIKER, false),
        GOLD_LIKER(Badge.GOLD_LIKER, false);

        private final int id;
        private final boolean unique;

        BTypes(int id, boolean isUnique) {
            this.id = id;
            unique = isUnique;
        }

        public int getId() {
            return id;
        }

        public boolean isUnique() {
            return unique;
        }

        /**
         * Linear search over values(), which returns a new array on each call. Returns the first
         * entry with the id, or null for ids with no entry such as HEADER or SANTA.
         */
        public static BTypes fromId(int id) {
            for (BTypes b : BTypes.values()) {
                if (b.getId() == id) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * type has a getter but no setter, so it is fixed at construction.
     */
    private int type;
    /**
     * These int references to title, description and color are 0 when a constructor does not
     * supply them.
     */
    private int titleRes;
    private int descriptionRes;
    private int colorRes;

    private boolean achieved;

    /**
     * value and target have no constructor parameter and stay 0 until their setters run.
     */
    private int value;

    private int target;

    /**
     * Uses titleRes for the description as well, and leaves colorRes at 0 and achieved false.
     */
    public Badge(int type, int titleRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.descriptionRes = titleRes;
    }

    public Badge(int type, int titleRes, int descriptionRes, int colorRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.colorRes = colorRes;
    }

    public Badge(int type, int titleRes, int descriptionRes, int colorRes, boolean achieved) {
        this.type = type;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.colorRes = colorRes;
        this.achieved = achieved;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public void setDescriptionRes(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getType() {
        return type;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
