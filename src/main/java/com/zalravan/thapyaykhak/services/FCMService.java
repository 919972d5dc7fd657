/*
 * Turns an incoming Firebase data message into a notification, and registers refreshed tokens with
 * the backend. onMessageReceived parses the post JSON, loads two images, and shows a notification
 * whose tap opens PostDetailActivity with the raw JSON. onNewToken sends the token through the API
 * service, maps the response with IsSuccessPredicate, and passes the outcome to SuccessLogger or
 * ErrorLogger.
 */
package com.zalravan.thapyaykhak.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Map;

import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.Observable;

import kotlin.Pair;

import io.reactivex.Scheduler;

import imaging.ImageLoader;

import io.reactivex.Flowable;


import post.Post;

import app.notification.NotificationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import json.PostTypeToken;



import app.repository.IsSuccessPredicate;
import app.repository.ServiceHub;

import kotlin.jvm.internal.Intrinsics;




public final class FCMService extends FirebaseMessagingService {
      @Override
      public final void onMessageReceived(RemoteMessage message) {
            // Build the data map from the string extras, skipping the reserved keys
            Map<String, String> data = message.getData();
            String postJson = data.getOrDefault("post", null);
            // A message without a post entry produces no notification at all.
            if(postJson != null){

                  // A JSON null literal yields a null post, which the fallbacks below handle;
                  // malformed JSON makes Gson throw here, outside the try.
                  Post post = new Gson().fromJson(postJson, new PostTypeToken().getType());
                  Bitmap postImage = null;
                  Bitmap userImage;

                  // Any exception during either load lands in the catch, which clears userImage.
                  // postImage is assigned only by the last load, so a failure at any point leaves
                  // both images null.
                  try {
                        String userImageUrl;
                        if (post == null || (userImageUrl = post.userImg) == null) {
                              userImageUrl = "";
                        }
                        userImage = ImageLoader.load(this, userImageUrl, "", "");
                        String contentImageUrl;
                        if (post == null || (contentImageUrl = post.contentImg) == null) {
                              contentImageUrl = "";
                        }
                        // The content image is loaded with a base address and a path prefix, while
                        // the user image is loaded with empty ones.
                        postImage = ImageLoader.load(this, contentImageUrl, "https://cdn.example/app", "/images/squad/");
                  } catch (Exception exception){
                        userImage = null;
                  }

                  // The post entry is read again for the intent extra; the branch already required
                  // it to be non-null, so the empty fallback is never reached.
                  String postExtra = data.getOrDefault("post", null);
                  String notificationExtra = postExtra != null ? postExtra : "";

                  Intent intent = new Intent(this, PostDetailActivity.class);
                  intent.putExtra("post_from_notification", notificationExtra);
                  // Request code 101 with FLAG_UPDATE_CURRENT makes every notification share one
                  // PendingIntent whose extras the latest message replaces, so tapping an older
                  // notification opens the newest post.
                  PendingIntent pendingIntent = PendingIntent.getActivity(this, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                  Pair channel = new Pair<>("com.zalravan.thapyaykhak.posts", "Post Notifications");
                  String title;
                  if (post == null || (title = post.userTitle) == null) {
                        title = "Something Wrong";
                  }
                  String content;
                  if (post == null || (content = post.content) == null) {
                        content = "Something Wrong";
                  }
                  Intrinsics.checkNotNullExpressionValue(pendingIntent, "pendingIntent");
                  NotificationHelper.showNotification(this, channel, title, content, postImage, userImage, pendingIntent);
            }
      }

      @Override
      public final void onNewToken(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            Observable tokenRequest = ServiceHub.Services.getApiService().registerTokenToTPK(token);
            IsSuccessPredicate isSuccess = IsSuccessPredicate.INSTANCE;
            io.reactivex.functions.Function<Object, Object> mapper = isSuccess::invoke;
            // Map the response in the background and deliver the result on the main thread
            Observable subscribed = tokenRequest.map(mapper).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.bufferSize();
            // With delayError false, an error reaches the main thread at once instead of waiting
            // behind pending items; the buffer size is RxJava's default.
            Observable observed = subscribed.observeOn(mainThread, false, bufferSize);
            SuccessLogger onSuccess = SuccessLogger.INSTANCE;
            io.reactivex.functions.Consumer<Object> successConsumer = onSuccess::invoke;
            ErrorLogger onError = ErrorLogger.INSTANCE;
            io.reactivex.functions.Consumer<Throwable> errorConsumer = onError::invoke;
            // The Boolean from the predicate goes to SuccessLogger, and any error from the request
            // or the mapping goes to ErrorLogger.
            observed.subscribe(successConsumer, errorConsumer);
      }
}
