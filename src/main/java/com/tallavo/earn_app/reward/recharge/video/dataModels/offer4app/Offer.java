/*
 * Holds one entry of an offer list: identity, link, reward, display text, the block it is grouped
 * under with its sort order, and an optional list of Goal objects. The int TYPE_ constants tag
 * which kind of entry an instance is, and the BLOCK_ strings name the groups. Each constructor
 * fills only the fields it takes. Fields not passed stay null, 0 or false until a setter runs. The
 * goal helpers walk the goals list in list order to answer completion, latest-update and by-type
 * queries.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.offer4app;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Offer implements Serializable {

    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_KEYWORDS = 1;
    public final static int TYPE_PARTNER = 400;
    public final static int TYPE_FAKE_OFFER = 200;
    public final static int TYPE_QUIZ = 201;
    public final static int TYPE_SPINNER = 202;
    public final static int TYPE_CONTEST = 203;
    public final static int TYPE_SOCIAL = 204;
    public final static int TYPE_GEO = 205;
    public final static int TYPE_NO_OFFERS = 206;
    public final static int TYPE_BECOME_SANTA = 207;
    public final static int TYPE_SANTAS_GIFT = 208;
    public final static int TYPE_CUSTOM = 209;
    public final static int TYPE_HEADER = 300;

    public final static String BLOCK_PROVIDERS = "providers";
    public final static String BLOCK_OFFERS = "offers";
    public final static String BLOCK_FAKE_OFFERS = "fake-offers";

    private int id;
    private String url;
    private String appTitle;
    private String bundleId;
    /**
     * Stays 0 unless the ten-argument constructor or setInstallDate sets it.
     */
    private long installDate = 0;
    /**
     * Null unless the ten-argument constructor or setGoals supplies it; isAchieved and
     * getFirstGoalByType check for null, while setGoal, getLatestDateInGoals and getGoalsByType
     * dereference it directly.
     */
    private List<Goal> goals;
    /**
     * Protected so subclasses such as OfferPartner can assign these fields directly in their own
     * constructors.
     */
    protected int type;
    protected float reward;
    protected String title;
    protected String icon;
    protected String comment;
    private boolean status;
    private boolean isReviewed;
    private int askToWriteReview;
    private String block;
    private int order;
    private boolean hideAfterClick;

    public Offer(){

    }

    public Offer(int id) {
        this.id = id;
    }

    public Offer(int id, int type, String bundleId, String url, float reward, String icon, String comment, String block, int order, boolean hideAfterClick) {
        this.id = id;
        this.url = url;
        this.type = type;
        this.reward = reward;
        this.icon = icon;
        this.comment = comment;
        this.bundleId = bundleId;
        this.block = block;
        this.order = order;
        this.hideAfterClick = hideAfterClick;
    }

    public Offer(int type, String title, String icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public Offer(int type, String bundleId, String icon, float reward) {
        this.type = type;
        this.bundleId = bundleId;
        this.icon = icon;
        this.reward = reward;
    }

    public Offer(int id, String title, String url, String icon, int type) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.type = type;
    }

    public Offer(int id, String title, String url, String appTitle, String icon, String bundleId, float reward, long installDate, int type, List<Goal> goals) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.appTitle = appTitle;
        this.icon = icon;
        this.bundleId = bundleId;
        this.reward = reward;
        this.installDate = installDate;
        this.type = type;
        this.goals = goals;
    }

    /**
     * True only when goals is non-null and every Goal reports achieved. An empty list has no
     * failing goal and so returns true, while a null list returns false. The loop stops at the
     * first unachieved goal.
     */
    public boolean isAchieved() {
        if (this.goals == null) {
            return false;
        }
        for (int i = 0; i < goals.size(); i++) {
            if (!goals.get(i).isAchieved()) {
                return false;
            }
        }
        return true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public long getInstallDate() {
        return installDate;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

    /**
     * Inserts through List.add(int, E), which shifts the goal at that index and all later ones one
     * place right, so the list grows by one instead of replacing an element. position must be
     * between 0 and size, and goals must be non-null.
     */
    public void setGoal(int position, Goal goal) {
        this.goals.add(position, goal);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the same field as isStatus.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isReviewed() {
        return isReviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.isReviewed = reviewed;
    }

    /**
     * Returns the largest updatedAt among the goals, starting from 0, so an empty list or all
     * non-positive values give 0. For example, updates 100, 250 and 180 yield 250. goals must be
     * non-null.
     */
    public long getLatestDateInGoals() {
        long latestTime = 0;
        for (Goal g : goals) {
            if (latestTime < g.getUpdatedAt()) {
                latestTime = g.getUpdatedAt();
            }
        }
        return latestTime;
    }

    /**
     * Linear scan that returns the earliest goal in list order whose type matches, or null when
     * goals is null or nothing matches.
     */
    public Goal getFirstGoalByType(int type) {
        if (goals == null) {
            return null;
        }

        Goal res = null;
        for (Goal g : goals) {
            if (g.getType() == type) {
                res = g;
                break;
            }
        }

        return res;
    }

    /**
     * Builds a new list on each call holding every matching goal in list order. No match gives an
     * empty list, not null. goals must be non-null.
     */
    public List<Goal> getGoalsByType(int type) {
        List<Goal> res = new ArrayList<>();
        for (Goal g : goals) {
            if (g.getType() == type) {
                res.add(g);
            }
        }
        return res;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getAskToWriteReview() {
        return askToWriteReview;
    }

    public void setAskToWriteReview(int askToWriteReview) {
        this.askToWriteReview = askToWriteReview;
    }

    public boolean isStatus() {
        return status;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isHideAfterClick() {
        return hideAfterClick;
    }

    public void setHideAfterClick(boolean hideAfterClick) {
        this.hideAfterClick = hideAfterClick;
    }
}
