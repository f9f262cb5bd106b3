package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PurchaseRequestModel {

    public static PurchaseRequestModel.Builder builder() {
        return new $AutoValue_PurchaseRequestModel.Builder();
    }

    public static TypeAdapter<PurchaseRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("token")
    public abstract String purchaseToken();

    @NonNull
    @SerializedName("productId")
    public abstract String purchaseProduct();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder purchaseToken(String purchaseToken);

        public abstract Builder purchaseProduct(String purchaseProduct);

        public abstract PurchaseRequestModel build();
    }
}
