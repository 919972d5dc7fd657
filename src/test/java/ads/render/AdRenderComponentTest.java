package ads.render;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import extras.ExtrasModule;
import org.junit.Test;
import settings.SettingsModule;

public class AdRenderComponentTest {

    @Test
    public void graphBuildsAndGivesANewRendererPerCall() {
        AdRenderComponent component = new AdRenderComponent(new ParentComponent(), new FormatsModule(), new EventModule(),
                new CoreModule(), new SettingsModule(), new ExtrasModule(), new ExtrasModule(), new AdConfigModule(),
                new AdKitModule(), new PlacementModule(), new InAppModule(), null, null);

        BannerRenderer first = component.createBannerRenderer(new AdData(), new BannerController());
        assertNotNull(first);
        assertNotSame(first, component.createBannerRenderer(new AdData(), new BannerController()));
        assertNotNull(component.createInterstitialRenderer(new AdData(), new InterstitialListener()));
    }
}
