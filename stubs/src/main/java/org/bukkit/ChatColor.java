// Bukkit 1.8.8 stand-in: ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only seven of Bukkit's constants exist here; GOLD and others are missing.
     */
    GREEN('a'), RED('c'), GRAY('7'), YELLOW('e'), BOLD('l'), STRIKETHROUGH('m'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            if (text[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text[i + 1])) >= 0) {
                text[i] = COLOR_CHAR;
                text[i + 1] = Character.toLowerCase(text[i + 1]);
            }
        }
        return new String(text);
    }
}
