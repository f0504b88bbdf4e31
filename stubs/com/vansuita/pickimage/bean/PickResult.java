/*
 * Stand-in for PickImage's PickResult (com.vansuita.pickimage, not served by a registry): the
 * picked image's uri and a local file path holding it.
 */
package com.vansuita.pickimage.bean;

import android.net.Uri;

public class PickResult {
    private final Uri uri;
    private final String path;

    public PickResult(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
