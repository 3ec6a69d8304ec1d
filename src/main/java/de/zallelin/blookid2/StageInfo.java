package de.zallelin.blookid2;

/**
 * Plain data record for one stage; filled through newStageInfo.
 */
class StageInfo {
    int uniqueID = 0;
    String filename = "";
    String fullpath = "";
    int stageIDinWorld = 0;
    WorldInfo worldInfo = null;
    String startStageTextID = "";
    String textureName = "";
    int starsNeeded = 0;
    int type = 0;
    Color fontColor = null;
    int nextStageID = 0;
    int scrollStyle = 0;

    /**
     * Argument order differs from field order: scrollStyle comes before nextStageID here.
     */
    public final StageInfo newStageInfo(int t__uniqueID, int t__stageIDinWorld, String t__filename, WorldInfo t__worldInfo, String t__startStageTextID, String t__textureName, int t__starsNeeded, int t__type, Color t__fontColor, int t__scrollStyle, int t__nextStageID) {
        this.uniqueID = t__uniqueID;
        this.filename = t__filename;
        // fullpath always starts empty whatever was passed; it is not derived from filename.
        this.fullpath = "";
        this.stageIDinWorld = t__stageIDinWorld;
        this.worldInfo = t__worldInfo;
        this.startStageTextID = t__startStageTextID;
        this.textureName = t__textureName;
        this.starsNeeded = t__starsNeeded;
        this.type = t__type;
        this.fontColor = t__fontColor;
        this.nextStageID = t__nextStageID;
        this.scrollStyle = t__scrollStyle;
        return this;
    }

    public final StageInfo newStageInfo2() {
        return this;
    }
}
