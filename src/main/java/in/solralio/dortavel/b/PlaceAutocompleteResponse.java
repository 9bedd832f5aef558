/*
 * Maps a place autocomplete JSON body through Gson into predictions, each with a place id and a
 * main and secondary display text. AddressLookup hands the predictions list unchanged to its
 * SuggestionCallback.
 */
package in.solralio.dortavel.b;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceAutocompleteResponse
{
    /**
     * Stays null, not empty, when the body has no predictions key.
     */
    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions = null;

    public List<Prediction> getPredictions()
    {
        return predictions;
    }

    public class Prediction
    {
        @SerializedName("place_id")
        private String placeId;

        @SerializedName("structured_formatting")
        private StructuredFormatting structuredFormatting;

        public String getPlaceId()
        {
            return placeId;
        }

        public StructuredFormatting getStructuredFormatting()
        {
            return structuredFormatting;
        }
    }

    /**
     * Splits a suggestion into main_text and secondary_text, either of which is null when absent.
     */
    public class StructuredFormatting
    {
        @SerializedName("main_text")
        private String mainText;

        @SerializedName("secondary_text")
        private String secondaryText;

        public String getMainText()
        {
            return mainText;
        }

        public String getSecondaryText()
        {
            return secondaryText;
        }
    }
}
