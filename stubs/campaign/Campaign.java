package campaign;

import java.util.Arrays;

import protobuf.ProtoInternal;

import triggers.Trigger;

/** Stand-in for in-app messaging's campaign proto: whether it is a test campaign, and its triggers. */
public final class Campaign {
    private final boolean testCampaign;
    private final ProtoInternal.ProtoList<Trigger> triggers = new ProtoInternal.ProtoList<>();

    public Campaign(boolean testCampaign, Trigger... triggers) {
        this.testCampaign = testCampaign;
        this.triggers.addAll(Arrays.asList(triggers));
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public ProtoInternal.ProtoList<Trigger> getTriggers() {
        return triggers;
    }
}
