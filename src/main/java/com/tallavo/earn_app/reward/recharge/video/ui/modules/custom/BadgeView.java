/*
 * Turns a numeric badge id into a display model of title string, description string and colour
 * resource, and tells whether a list of badge ids marks a moderator. The id goes through
 * Badge.BTypes.fromId, and the resulting type picks the resources in one switch. The label view
 * adds no behaviour beyond AppCompatTextView, and its two constructors only pass their arguments
 * to it. Neither static method touches view state, so they can be called without an instance.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Badge;

import java.util.List;

/**
 * Badge label. Its statics build the display model (title, description, colour) of a badge id.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The model of a known badge id; null for an id without a badge type (header -1, SANTA, …).
     */
    @Nullable
    public static Badge constructBadgeModel(int id) {
        // The id-to-type mapping lives entirely in BTypes.fromId; an id that it does not resolve
        // stops at the null check below.
        Badge.BTypes type = Badge.BTypes.fromId(id);
        if (type == null) return null;
        // Each listed case builds a new Badge from the same id plus its own title, description and
        // colour. For example, LUCKY gives badge_lucky, badge_lucky_desc and badge_green. Colours
        // are shared between groups, such as red for MODERATOR, DEVELOPER and LIKER, and grey for
        // ROBBER, RECIDIVIST and OUTCAST. A type added to BTypes without a case here falls through
        // to default.
        switch (type) {
            case MODERATOR: return new Badge(id, R.string.badge_moderator, R.string.badge_moderator_desc, R.color.badge_red);
            case DEVELOPER: return new Badge(id, R.string.badge_developer, R.string.badge_developer_desc, R.color.badge_red);
            case LUCKY: return new Badge(id, R.string.badge_lucky, R.string.badge_lucky_desc, R.color.badge_green);
            case LOCAL_LAD: return new Badge(id, R.string.badge_local_lad, R.string.badge_local_lad_desc, R.color.badge_blue);
            case HEADHUNTER: return new Badge(id, R.string.badge_headhunter, R.string.badge_headhunter_desc, R.color.badge_blue);
            case TOP100: return new Badge(id, R.string.badge_top100, R.string.badge_top100_desc, R.color.badge_gold);
            case RICH_MAN: return new Badge(id, R.string.badge_rich_man, R.string.badge_rich_man_desc, R.color.badge_gold);
            case FREELANCER: return new Badge(id, R.string.badge_freelancer, R.string.badge_freelancer_desc, R.color.badge_green);
            case BUSINESSMAN: return new Badge(id, R.string.badge_businessman, R.string.badge_businessman_desc, R.color.badge_blue);
            case TYCOON: return new Badge(id, R.string.badge_tycoon, R.string.badge_tycoon_desc, R.color.badge_purple);
            case PARTYMAKER: return new Badge(id, R.string.badge_partymaker, R.string.badge_partymaker_desc, R.color.badge_orange);
            case PROMOTER: return new Badge(id, R.string.badge_promoter, R.string.badge_promoter_desc, R.color.badge_orange);
            case EGGHEAD: return new Badge(id, R.string.badge_egghead, R.string.badge_egghead_desc, R.color.badge_green);
            case WISEACRE: return new Badge(id, R.string.badge_wiseacre, R.string.badge_wiseacre_desc, R.color.badge_blue);
            case MEGAMIND: return new Badge(id, R.string.badge_megamind, R.string.badge_megamind_desc, R.color.badge_purple);
            case GENIUS: return new Badge(id, R.string.badge_genius, R.string.badge_genius_desc, R.color.badge_gold);
            case BIRTHDAY: return new Badge(id, R.string.badge_birthday, R.string.badge_birthday_desc, R.color.badge_orange);
            case GENEROUS_SOUL: return new Badge(id, R.string.badge_generous_soul, R.string.badge_generous_soul_desc, R.color.badge_green);
            case BLUE_EYED_BOY: return new Badge(id, R.string.badge_blue_eyed_boy, R.string.badge_blue_eyed_boy_desc, R.color.badge_blue);
            case PARTNER: return new Badge(id, R.string.badge_partner, R.string.badge_partner_desc, R.color.badge_purple);
            case CINEMADDICT: return new Badge(id, R.string.badge_cinemaddict, R.string.badge_cinemaddict_desc, R.color.badge_orange);
            case TREASURE_HUNTER: return new Badge(id, R.string.badge_treasure_hunter, R.string.badge_treasure_hunter_desc, R.color.badge_gold);
            case ROBBER: return new Badge(id, R.string.badge_robber, R.string.badge_robber_desc, R.color.badge_grey);
            case RECIDIVIST: return new Badge(id, R.string.badge_recidivist, R.string.badge_recidivist_desc, R.color.badge_grey);
            case CELEBRITY: return new Badge(id, R.string.badge_celebrity, R.string.badge_celebrity_desc, R.color.badge_purple);
            case FRIENDLY: return new Badge(id, R.string.badge_friendly, R.string.badge_friendly_desc, R.color.badge_green);
            case CHATTERBOX: return new Badge(id, R.string.badge_chatterbox, R.string.badge_chatterbox_desc, R.color.badge_blue);
            case MILLIONAIRE: return new Badge(id, R.string.badge_millionaire, R.string.badge_millionaire_desc, R.color.badge_gold);
            case OUTCAST: return new Badge(id, R.string.badge_outcast, R.string.badge_outcast_desc, R.color.badge_grey);
            case LIKER: return new Badge(id, R.string.badge_liker, R.string.badge_liker_desc, R.color.badge_red);
            case GOLD_LIKER: return new Badge(id, R.string.badge_gold_liker, R.string.badge_gold_liker_desc, R.color.badge_gold);
            // Any type that has no case above yields null, the same result as an unknown id, so
            // callers must handle null in both situations.
            default: return null;
        }
    }

    /**
     * A moderator wears the MODERATOR badge; no badges means no moderator.
     */
    public static boolean isModer(@Nullable List<Integer> badges) {
        // The null check comes before contains, so a missing list counts as having no moderator
        // and causes no exception.
        return badges != null && badges.contains(Badge.MODERATOR);
    }
}
