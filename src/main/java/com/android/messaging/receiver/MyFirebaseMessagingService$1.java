package com.android.messaging.receiver;

/* synthetic */ class MyFirebaseMessagingService$1 {
}
