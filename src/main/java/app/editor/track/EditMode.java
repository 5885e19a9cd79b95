/*
 * Enumerates eleven modes, NORMAL, NORMAL_VIDEO_ONLY_CROP and nine SIMPLE_ variants, with no
 * fields or methods; adding a constant mid-list shifts the ordinal of every later one.
 */
package app.editor.track;

public enum EditMode {
    /**
     * 普通模式
     */
    NORMAL,
    NORMAL_VIDEO_ONLY_CROP,
    /**
     * 简洁模式-无音轨
     */
    SIMPLE_AND_NO_AUDIO_TRACK,
    /**
     * 简洁模式-视频字幕
     */
    SIMPLE_ONLY_VIDEO_AND_SUBTITLE,
    /**
     * 简洁模式-视频贴图
     */
    SIMPLE_ONLY_VIDEO_AND_STICKER,
    SIMPLE_ONLY_VIDEO_AND_RECORD,
    /**
     * 简洁模式-添加视频转场
     */
    SIMPLE_ONLY_VIDEO_AND_TRANSITION,
    /**
     * 简洁模式-添加视频滤镜
     */
    SIMPLE_ONLY_VIDEO_AND_FILTER,
    /**
     * 简洁模式-添加音乐
     */
    SIMPLE_ONLY_VIDEO_AND_MUSIC,
    SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT,
    SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF,
}
