/*
 * Stand-in for PickImage's IPickClick (com.vansuita.pickimage, not served by a registry): takes
 * over the dialog's camera and gallery buttons.
 */
package com.vansuita.pickimage.listeners;

public interface IPickClick {
    void onGalleryClick();

    void onCameraClick();
}
