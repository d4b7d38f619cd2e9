// Stand-in for the server: net.minecraft.server's v1_8_R3 chat component, here its plain text.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class IChatBaseComponent {
	private final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	/** Appends text as a sibling. */
	public IChatBaseComponent a(String sibling) {
		// Returns a new component; the server's version adds the sibling to this component and
		// returns it.
		return new IChatBaseComponent(text + sibling);
	}

	@Override
	public String toString() {
		return text;
	}

	public static class ChatSerializer {

		/** The component of a chat JSON object: its "text". */
		public static IChatBaseComponent a(String json) {
			JsonObject component = JsonParser.parseString(json).getAsJsonObject();
			return new IChatBaseComponent(component.get("text").getAsString());
		}
	}
}
