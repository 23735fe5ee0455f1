/*
 * Rebuilds TemplateData from a parcel by reading the single string that writeToParcel wrote;
 * newArray supplies typed arrays to the Parcelable machinery.
 */
package app.preview;

import android.os.Parcel;
import android.os.Parcelable;


public final class TemplateDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        P5.h.e(parcel, "parcel");
        return new TemplateData(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TemplateData[size];
    }
}
