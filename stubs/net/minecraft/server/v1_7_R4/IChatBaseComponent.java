// Stand-in for the server: net.minecraft.server's v1_7_R4 chat component, here its plain text.
package net.minecraft.server.v1_7_R4;

public class IChatBaseComponent {
	private final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	/** Appends text as a sibling. */
	public IChatBaseComponent a(String sibling) {
		// Returns a new component; the server adds the sibling to this one.
		return new IChatBaseComponent(text + sibling);
	}

	@Override
	public String toString() {
		return text;
	}
}
