/*
 * Plain holder for one entry of a menu. fragmentId, title and icon are ints set by the
 * constructor, and indicator is added later. Every field has a setter, so an item can be changed
 * in place.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.other;

/**
 * Пункт меню "Ещё": фрагмент, заголовок, иконка и счётчик (null - нет счётчика).
 */
public class MenuItem {

    private int fragmentId;
    private int title;
    private int icon;
    /**
     * The constructor does not set this, so it stays null, which means no counter, until
     * setIndicator is called.
     */
    private String indicator;

    public MenuItem(int fragmentId, int title, int icon) {
        this.fragmentId = fragmentId;
        this.title = title;
        this.icon = icon;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }
}
