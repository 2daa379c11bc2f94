package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class Balance implements Serializable {
    @SerializedName("value")
    private Double value;

    @SerializedName("currency")
    private String currency;

    /**
     * Example: 12.5 with "RUB" gives "12.50 " followed by rubSymbol. Locale.US keeps a dot as the
     * decimal separator. An unknown currency gives the number with the trailing space trimmed
     * ("12.50"). A null balance, or a currency rejected by State.isKnown, gives "".
     */
    public static String formatBalance(Double balance, String currency,
                                       String usdSymbol,
                                       String uahSymbol,
                                       String rubSymbol,
                                       String eurSymbol) {
        if (balance != null && State.isKnown(currency)) {
            String v = String.format(Locale.US, "%.2f ", balance);

            if ("USD".equals(currency)) {
                return v + usdSymbol;
            } else if ("UAH".equals(currency)) {
                return v + uahSymbol;
            } else if ("RUB".equals(currency)) {
                return v + rubSymbol;
            } else if ("EUR".equals(currency)) {
                return v + eurSymbol;
            } else {
                return v.trim();
            }
        }
        return "";
    }

    public String getCurrency() {
        return currency;
    }

    public Double getValue() {
        return value;
    }
}
