/*
 * Tracks whether the app has any started activity by registering as lifecycle callbacks on the
 * Application and counting starts against stops. A start raises the count at once and notifies
 * listeners when it goes from 0 to 1. A stop posts a delayed decrement, so a quick hand-off
 * between activities does not report background. Listeners are held weakly and notified through
 * Listeners.each. They are dropped through the returned Binding or once collected. The singleton
 * must first be created with init or get(Application), because get() throws otherwise.
 */
package com.belravan.client.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Foreground implements Application.ActivityLifecycleCallbacks {

  public static final String TAG = "com.belravan.client.sdk.util.Foreground";
  /**
   * Delay in milliseconds before a stop counts against mStartedCount.
   */
  public static final long CHECK_DELAY = 1200;
  private static Callback becameForeground = new Callback() {
    @Override
    public void invoke(Listener listener) {
      listener.onBecameForeground();
    }
  };
  private static Callback becameBackground = new Callback() {
    @Override
    public void invoke(Listener listener) {
      listener.onBecameBackground();
    }
  };
  private static Foreground instance;
  private Logger logger = new Logger(this);
  private Listeners listeners = new Listeners();
  /**
   * The no-argument constructor binds to the constructing thread's Looper, so the delayed
   * decrements run on that thread, and the constructor needs a Looper there.
   */
  private Handler handler = new Handler();
  private int mStartedCount = 0;
  /* running counter of started activities. Incremented when an activity starts and decremented
   (after CHECK_DELAY) when it stops, so we know whether the app is in the foreground. */

  private Runnable activityStoppedRunnable = new Runnable() {
    @Override
    public void run() {
      mStartedCount--;
      if (mStartedCount == 0) {
        listeners.each(becameBackground);
        logger.w("App becameBackground");
      }
    }
  };

  /**
   * Only the 0-to-1 transition notifies listeners. Later starts just raise the count.
   */
  private void activityStarted() {
    if (mStartedCount == 0) {
      // app comes into foreground
      logger.w("App becameForeground");
      mStartedCount++;

      listeners.each(becameForeground);
    } else {
      logger.w("App still becameForeground");
      mStartedCount++;
    }
  }

  private void activityStopped() {
    // Example: A stops, then B starts 300 ms later. The count goes from 1 to 2. At 1200 ms the
    // decrement brings it to 1, so no background event fires.
    handler.postDelayed(activityStoppedRunnable, CHECK_DELAY);
  }

  /**
   * Registers callbacks only on the first call. Later calls return the existing instance, even
   * with a different Application.
   */
  public static Foreground init(Application context) {
    if (instance == null) {
      instance = new Foreground();
      context.registerActivityLifecycleCallbacks(instance);
    }
    return instance;
  }

  public static Foreground get(Application application) {
    if (instance == null) {
      init(application);
    }
    return instance;
  }

  public static Foreground get() {
    if (instance == null) {
      throw new IllegalStateException("Foreground is not initialised - first invocation must use parameterised init/get");
    }
    return instance;
  }

  /**
   * True from the first activity start until CHECK_DELAY after the last stop.
   */
  public synchronized boolean isForeground() {
    return mStartedCount != 0;
  }

  public synchronized boolean isBackground() {
    return mStartedCount == 0;
  }

  public Binding addListener(Listener listener) {
    return listeners.add(listener);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    activityStarted();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    activityStopped();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  public interface Listener {
    void onBecameForeground();

    void onBecameBackground();
  }

  public interface Binding {
    void unbind();
  }

  private interface Callback {
    void invoke(Listener listener);
  }

  private class Listeners {

    private List<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<WeakReference<Listener>>();

    /**
     * The listener is held only weakly, so callers must keep their own strong reference or it is
     * silently dropped. Adding the same listener twice makes two entries, each with its own
     * Binding.
     */
    public Binding add(final Listener listener) {
      final WeakReference<Listener> wr = new WeakReference<Listener>(listener);
      listeners.add(wr);
      return new Binding() {
        @Override
        public void unbind() {
          listeners.remove(wr);
        }
      };
    }

    /**
     * Iterates a snapshot of the list, so removals during the loop do not disturb it. The
     * per-entry try keeps one throwing listener from blocking the rest.
     */
    public void each(Callback callback) {
      for (Iterator<WeakReference<Listener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
        try {
          WeakReference<Listener> reference = iterator.next();
          Listener listener = reference.get();
          if (listener != null) {
            callback.invoke(listener);
          } else {
            // reference gone; CopyOnWriteArrayList iterators do not support remove()
            listeners.remove(reference);
          }
        } catch (Exception e) {
          logger.e("Listener threw exception! " + e.getMessage());
        }
      }
    }

  }

}
