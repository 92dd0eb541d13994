// Stand-in for android.support.wearable.complications.ComplicationProviderInfo (Wearable Support
// Library, not served). Written from the project's callers: a Parcelable read from the provider
// chooser's result extra and from ProviderInfoRetriever; the callers read providerName.
package android.support.wearable.complications;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplicationProviderInfo implements Parcelable {

    public String providerName;

    public ComplicationProviderInfo(String providerName) {
        this.providerName = providerName;
    }

    protected ComplicationProviderInfo(Parcel in) {
        providerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComplicationProviderInfo> CREATOR = new Creator<ComplicationProviderInfo>() {
        @Override
        public ComplicationProviderInfo createFromParcel(Parcel in) {
            return new ComplicationProviderInfo(in);
        }

        @Override
        public ComplicationProviderInfo[] newArray(int size) {
            return new ComplicationProviderInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ComplicationProviderInfo{providerName=" + providerName + "}";
    }
}
