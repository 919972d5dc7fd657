/*
 * Builds one AdRenderComponent from newly made modules and checks that two successive calls to
 * each factory method give two different renderers, so the component makes a new banner or
 * interstitial renderer per call and does not hand back a cached one.
 */
package ads.render;

import static org.junit.Assert.assertNotSame;

import extras.ExtrasModule;
import org.junit.Test;
import settings.SettingsModule;

public class AdRenderComponentTest {

    @Test
    public void eachCallGivesANewRenderer() {
        AdRenderComponent component = new AdRenderComponent(new ParentComponent(), new FormatsModule(), new EventModule(),
                new CoreModule(), new SettingsModule(), new ExtrasModule(), new ExtrasModule(), new AdConfigModule(),
                new AdKitModule(), new PlacementModule(), new InAppModule(), null, null);

        BannerRenderer first = component.createBannerRenderer(new AdData(), new BannerController());
        assertNotSame(first, component.createBannerRenderer(new AdData(), new BannerController()));
        InterstitialListener listener = new InterstitialListener();
        // Both interstitial calls get the same listener, so the two renderers can only differ
        // because the component builds a new one each time.
        assertNotSame(component.createInterstitialRenderer(new AdData(), listener),
                component.createInterstitialRenderer(new AdData(), listener));
    }
}
