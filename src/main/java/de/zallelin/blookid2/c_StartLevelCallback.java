package de.zallelin.blookid2;

class StartLevelCallback implements Callback {
    public final StartLevelCallback newStartLevelCallback() {
        return this;
    }

    @Override
    public final void call(Object t__object, int t__meta) {
        // Calls startLevel2 on the shared zone background.
        BlooLogic.zoneActBackground.startLevel2();
    }
}
