// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imlib.model.SendMessageOption. There is no push
// service here; the option is only kept.
package io.rong.imlib.model;

public class SendMessageOption {
    private boolean voIPPush;

    public void setVoIPPush(boolean voIPPush) {
        this.voIPPush = voIPPush;
    }

    public boolean isVoIPPush() {
        return voIPPush;
    }
}
