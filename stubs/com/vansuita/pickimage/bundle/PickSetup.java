/*
 * Stand-in for PickImage's PickSetup (com.vansuita.pickimage, JitPack only, not served by a
 * registry): the look of the photo-source dialog, with the setters the app calls.
 */
package com.vansuita.pickimage.bundle;

import android.widget.LinearLayout;

public class PickSetup {
    private String title = "Choose";
    private int titleColor = 0xff000000;
    private int backgroundColor = 0xffffffff;
    private int buttonOrientation = LinearLayout.VERTICAL;
    private int cameraIcon;
    private int galleryIcon;
    private int iconGravity;
    private String cameraButtonText = "Camera";
    private String galleryButtonText = "Gallery";
    private String cancelText = "Cancel";
    private int cancelTextColor = 0xff000000;

    public PickSetup setTitle(String title) { this.title = title; return this; }
    public PickSetup setTitleColor(int color) { this.titleColor = color; return this; }
    public PickSetup setBackgroundColor(int color) { this.backgroundColor = color; return this; }
    public PickSetup setButtonOrientation(int orientation) { this.buttonOrientation = orientation; return this; }
    public PickSetup setCameraIcon(int icon) { this.cameraIcon = icon; return this; }
    public PickSetup setGalleryIcon(int icon) { this.galleryIcon = icon; return this; }
    public PickSetup setIconGravity(int gravity) { this.iconGravity = gravity; return this; }
    public PickSetup setCameraButtonText(String text) { this.cameraButtonText = text; return this; }
    public PickSetup setGalleryButtonText(String text) { this.galleryButtonText = text; return this; }
    public PickSetup setCancelText(String text) { this.cancelText = text; return this; }
    public PickSetup setCancelTextColor(int color) { this.cancelTextColor = color; return this; }

    public String getTitle() { return title; }
    public int getTitleColor() { return titleColor; }
    public int getBackgroundColor() { return backgroundColor; }
    public int getButtonOrientation() { return buttonOrientation; }
    public int getCameraIcon() { return cameraIcon; }
    public int getGalleryIcon() { return galleryIcon; }
    public int getIconGravity() { return iconGravity; }
    public String getCameraButtonText() { return cameraButtonText; }
    public String getGalleryButtonText() { return galleryButtonText; }
    public String getCancelText() { return cancelText; }
    public int getCancelTextColor() { return cancelTextColor; }
}
