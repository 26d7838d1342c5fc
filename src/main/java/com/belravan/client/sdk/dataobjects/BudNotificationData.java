/*
 * Describes one notification shown to the user: its text, type, optional dismiss time, colors and
 * whether it shows progress. Colors left unset fall back to white text on a black background when
 * read through the getters. equals and hashCode compare text, type, dismiss time and the two raw
 * color fields, leaving out the progress flag.
 */
package com.belravan.client.sdk.dataobjects;

import android.graphics.Color;

import com.belravan.client.sdk.mediators.IProgressMediator.BudNotificationType;
import com.google.common.base.MoreObjects;

public class BudNotificationData
{
    public final static int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#000000");
    private final static int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");

    private boolean isProgress;
    /**
     * Starts as ""; equals and hashCode call methods on text directly, so after setText(null) they
     * throw NullPointerException.
     */
    private String text = "";
    private BudNotificationType type;
    private Long dismissTime;

    private Integer textColor;
    private Integer backgroundColor;

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        BudNotificationData that = (BudNotificationData) o;

        if(!text.equals(that.text))
        {
            return false;
        }
        if(type != that.type)
        {
            return false;
        }
        // Null-safe comparison: two nulls match, but one null against a value does not.
        if(dismissTime != null ? !dismissTime.equals(that.dismissTime) : that.dismissTime != null)
        {
            return false;
        }
        if(textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)
        {
            return false;
        }
        // Compares the stored fields, not the defaulted getters. An unset background and one set
        // explicitly to DEFAULT_BACKGROUND_COLOR are therefore unequal, even though both read back
        // as black.
        return !(backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null);
    }

    @Override
    public int hashCode()
    {
        // Combines the same five fields as equals with the usual multiply-by-31 scheme, a null
        // field adding 0, so equal objects get equal hashes.
        int result = text.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (dismissTime != null ? dismissTime.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Null fields are skipped, and the progress flag is never printed.
        return MoreObjects.toStringHelper(this)
                .omitNullValues()
                .add("text", text)
                .add("type", type)
                .add("dismissTime", dismissTime)
                .add("textColor", textColor)
                .add("backgroundColor", backgroundColor)
                .toString();
    }

    public void setIsProgress(boolean progress)
    {
        isProgress = progress;
    }

    public boolean isProgress()
    {
        return isProgress;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public BudNotificationType getType()
    {
        return type;
    }

    public void setType(BudNotificationType type)
    {
        this.type = type;
    }

    public Long getDismissTime()
    {
        return dismissTime;
    }

    public void setDismissTime(Long dismissTime)
    {
        this.dismissTime = dismissTime;
    }

    public Integer getTextColor()
    {
        return textColor != null ? textColor : DEFAULT_TEXT_COLOR;
    }

    public void setTextColor(Integer textColor)
    {
        this.textColor = textColor;
    }

    public Integer getBackgroundColor()
    {
        return backgroundColor != null ? backgroundColor : DEFAULT_BACKGROUND_COLOR;
    }

    public void setBackgroundColor(Integer backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }
}
