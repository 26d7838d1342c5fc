package com.android.messaging.datamodel.assistant;

/**
 * Base class for events that carry data.
 */
public abstract class DataEvent<T> {

  /**
   * Set once at construction; getData() returns this same reference.
   */
  public final T data;

  public DataEvent(T data) {
    this.data = data;
  }

  /** Event data. */
  public T getData() {
    return data;
  }
}
