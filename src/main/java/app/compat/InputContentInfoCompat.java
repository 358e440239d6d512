/*
 * Holds the parts of content committed by an IME (content URI, clip description, optional link
 * URI) behind the ContentInfo interface. The three-argument constructor picks the implementation
 * by SDK level. From API 25 the values live in a platform InputContentInfo, which can grant URI
 * permission. Below that a plain holder keeps them, and its getInfo returns null.
 */
package app.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final ContentInfo impl;

    /**
     * getInfo gives the platform InputContentInfo when there is one, and null otherwise.
     */
    public interface ContentInfo {
        ClipDescription getDescription();

        Object getInfo();

        Uri getLinkUri();

        Uri getContentUri();

        void requestPermission();
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // The platform InputContentInfo class exists only from API 25, so the fallback covers
        // older releases.
        if (Build.VERSION.SDK_INT >= 25)
            this.impl = new Api25ContentInfo(uri, clipDescription, uri2);
        else
            this.impl = new FallbackContentInfo(uri, clipDescription, uri2);
    }

    /**
     * Adopts an existing implementation as-is, with no SDK check.
     */
    public InputContentInfoCompat(ContentInfo contentInfo) {
        this.impl = contentInfo;
    }

    public static final class FallbackContentInfo implements ContentInfo {
        public final ClipDescription description;
        public final Uri contentUri;
        public final Uri linkUri;

        public FallbackContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Object getInfo() {
            // There is no platform object below API 25.
            return null;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * Does nothing, since there is no platform permission grant below API 25.
         */
        @Override
        public void requestPermission() {
        }
    }

    public static final class Api25ContentInfo implements ContentInfo {
        public final InputContentInfo info;

        public Api25ContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        /**
         * The object must be an InputContentInfo, or the cast throws ClassCastException.
         */
        public Api25ContentInfo(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getInfo() {
            return this.info;
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            // Lets the app read the content URI; the platform call throws if the grant can't be
            // made.
            this.info.requestPermission();
        }
    }
}
