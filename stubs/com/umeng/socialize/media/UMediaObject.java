package com.umeng.socialize.media;

/** Stand-in for the Umeng share media: what setShareMedia takes. */
public interface UMediaObject {
}
