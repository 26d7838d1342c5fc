package com.android.messaging.datamodel.assistant;

/**
 * Any event that fires when a position is selected.
 */
public abstract class SelectEvent<T> extends DataEvent<T> {

  /**
   * Stays -1 until setPosition is called. New values are stored without any range check.
   */
  private int position = -1;

  public SelectEvent(T data) {
    super(data);
  }

  /**
   * Position of the selected item, or {@code -1} if unknown.
   */
  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
