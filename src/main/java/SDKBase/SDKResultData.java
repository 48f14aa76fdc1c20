/*
 * Packs one SDK event for Unity into JSON: the constructor stores its nine values in a map under
 * fixed keys, and GetJson serialises that map anew on each call, with msg nested as an object.
 */
package SDKBase;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A result message for Unity: GetJson() gives its JSON text, each value under the name of its
 * constructor parameter, the enums by name.
 */
public class SDKResultData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public SDKResultData(enSDKOperateType operateType, enSDKOperateResult operateResult, JSONObject msg,
                         String errorMsg, String adsType, String extra1, String extra2, String extra3, String extra4) {
        // operateType and operateResult must not be null, since name() is called on them here.
        values.put("operateType", operateType.name());
        values.put("operateResult", operateResult.name());
        values.put("msg", msg);
        values.put("errorMsg", errorMsg);
        // The ads type the game asked for in loadAd, so it can match the reward to its request.
        values.put("adsType", adsType);
        values.put("extra1", extra1);
        values.put("extra2", extra2);
        values.put("extra3", extra3);
        values.put("extra4", extra4);
    }

    public String GetJson() {
        return new JSONObject(values).toString();
    }
}
