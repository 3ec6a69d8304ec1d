/*
 * Holds the fixed description of one stage: its identifiers, file, owning world, start text,
 * texture, star requirement, type, font colour, scroll style and following stage. When the
 * no-argument constructor is used, every field keeps its default of zero, empty string or null.
 */
package de.zallelin.blookid2;

/**
 * Plain data record for one stage; filled through m_StageInfo_new.
 */
class c_StageInfo {
    int m_uniqueID = 0;
    String m_filename = "";
    String m_fullpath = "";
    int m_stageIDinWorld = 0;
    /**
     * Stays null until the full constructor sets it; this class never looks anything up through
     * it.
     */
    c_WorldInfo m_worldInfo = null;
    String m_startStageTextID = "";
    String m_textureName = "";
    int m_starsNeeded = 0;
    int m_type = 0;
    c_Color m_fontColor = null;
    /**
     * Only stored here; no check is made that a stage with this ID exists.
     */
    int m_nextStageID = 0;
    int m_scrollStyle = 0;

    /**
     * Argument order differs from field order: scrollStyle comes before nextStageID here.
     */
    public final c_StageInfo m_StageInfo_new(int t__uniqueID, int t__stageIDinWorld, String t__filename, c_WorldInfo t__worldInfo, String t__startStageTextID, String t__textureName, int t__starsNeeded, int t__type, c_Color t__fontColor, int t__scrollStyle, int t__nextStageID) {
        this.m_uniqueID = t__uniqueID;
        this.m_filename = t__filename;
        // fullpath always starts empty whatever was passed; it is not derived from filename.
        this.m_fullpath = "";
        this.m_stageIDinWorld = t__stageIDinWorld;
        this.m_worldInfo = t__worldInfo;
        this.m_startStageTextID = t__startStageTextID;
        this.m_textureName = t__textureName;
        this.m_starsNeeded = t__starsNeeded;
        this.m_type = t__type;
        this.m_fontColor = t__fontColor;
        this.m_nextStageID = t__nextStageID;
        this.m_scrollStyle = t__scrollStyle;
        return this;
    }

    public final c_StageInfo m_StageInfo_new2() {
        return this;
    }
}
