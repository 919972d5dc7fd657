/*
 * Checks that ConfigFetcher.toMapList turns a JSON array of objects into one map per object, with
 * every value as a string. The number 2 comes out as "2". An empty object gives an empty map, and
 * an empty array gives an empty list.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigFetcherTest {

    @Test
    public void toMapListGivesOneStringMapPerObjectAndRejectsOtherElements() throws JSONException {
        ArrayList<Map<String, String>> list = ConfigFetcher.toMapList(
                new JSONArray("[{\"experimentId\":\"exp1\",\"variantId\":2},{}]"));
        Map<String, String> first = new HashMap<>();
        first.put("experimentId", "exp1");
        first.put("variantId", "2");
        assertEquals(2, list.size());
        assertEquals(first, list.get(0));
        assertEquals(new HashMap<>(), list.get(1));
        assertEquals(0, ConfigFetcher.toMapList(new JSONArray()).size());

        // A non-object element fails the whole call with JSONException instead of being skipped,
        // even after a valid first element.
        assertThrows(JSONException.class, () -> ConfigFetcher.toMapList(new JSONArray("[{\"a\":\"b\"},\"c\"]")));
    }
}
