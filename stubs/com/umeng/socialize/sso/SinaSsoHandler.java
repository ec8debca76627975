package com.umeng.socialize.sso;

/** Stand-in for the Umeng Sina sign-in handler. */
public class SinaSsoHandler extends UMSsoHandler {
}
