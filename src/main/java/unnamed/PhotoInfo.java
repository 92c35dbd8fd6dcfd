/*
 * Gson maps the JSON fields photo, smallphoto and photoid onto one photo's full URL, thumbnail URL
 * and id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo {
    @SerializedName("photo")
    public String photoUrl;
    @SerializedName("smallphoto")
    public String smallPhotoUrl;
    @SerializedName("photoid")
    public int photoId;
}
