// Stand-in for the server: net.minecraft.server's v1_7_R4 chat JSON reader.
package net.minecraft.server.v1_7_R4;

import com.google.gson.JsonParser;

public class ChatSerializer {

	/** The component of a chat JSON object: its "text". */
	public static IChatBaseComponent a(String json) {
		// Reads only text here; the server parses the whole component.
		return new IChatBaseComponent(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
	}
}
