/*
 * Inherits everything from CodecID_FFMPEG_441 and declares no members of its own.
 */
package au.cymemex.jjmpeg;

public class CodecID extends CodecID_FFMPEG_441 {

}
