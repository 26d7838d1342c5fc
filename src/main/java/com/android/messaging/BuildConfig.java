package com.android.messaging;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vendorthree.autoresponder";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 599;
  public static final String VERSION_NAME = "1.1.246";
  public static final String APPLICATION_KEY = "YOUR_APPLICATION_KEY";
  public static final String APPLICATION_SECRET = "YOUR_APPLICATION_SECRET";
  public static final String BALANCER_BASE_URL = "https://balancer.vendorone.example/v1";
  public static final String BASE_URL = "https://api.vendortwo.example/v1/assistant";
  public static final String PAYPAL_SCHEME = "com.vendortwo.paypal";
  public static final String PAYPAL_SCHEME_SUB = "com.vendortwo.paypal.sub";
  public static final String RTU_BASE_URL = "https://api.vendorone.example/v1";
  public static final String SENDER_ID = "YOUR_SENDER_ID";
  public static final String SMS_HASH = "YOUR_SMS_HASH";
  public static final String SYNEVIK_ORGANIZATION = "your-organization";
  public static final int SYNEVIK_APP_ID = 1;
  public static final String SYNEVIK_SECRET = "YOUR_SYNEVIK_SECRET";
  public static final String XMPP_STREAM_HOST_NAME = "xmpp.vendorone.example";
}
