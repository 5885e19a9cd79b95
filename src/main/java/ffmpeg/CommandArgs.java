package ffmpeg;

import java.util.ArrayList;

/**
 * The arguments of an ffmpeg command, in order.
 */
public class CommandArgs extends ArrayList<String> {
}
