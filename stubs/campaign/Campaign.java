package campaign;

import java.util.Arrays;
import java.util.List;

import triggers.Trigger;

/** Stand-in for in-app messaging's campaign proto: whether it is a test campaign, and its triggers. */
public final class Campaign {
    private final boolean testCampaign;
    private final List<Trigger> triggers;

    public Campaign(boolean testCampaign, Trigger... triggers) {
        this.testCampaign = testCampaign;
        this.triggers = Arrays.asList(triggers);
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public List<Trigger> getTriggers() {
        return triggers;
    }
}
