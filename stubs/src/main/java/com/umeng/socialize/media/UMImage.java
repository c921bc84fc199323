// Stand-in for the Umeng social share SDK, which no registry here serves.
package com.umeng.socialize.media;

import android.content.Context;

/** A thumbnail given as a resource id; the plain-text share sheet has no use for it. */
public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
