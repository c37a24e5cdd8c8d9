package au.cymemex.jjmpeg;

/**
 * Codec id constants of the ffmpeg 4.4.1 binding that CodecID takes on; no caller reads one.
 */
public class CodecID_FFMPEG_441 {
}
