// Stand-in for Minecraft (not rebuilt): text looked up by key in the en_us language files on the class path.
package net.minecraft.util.text;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TranslationTextComponent implements ITextComponent {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** The text for the key (or the key itself), with %s, %d and %n$s filled from the arguments. */
    @Override
    public String getString() {
        Matcher matcher = ARG.matcher(translate(key));
        StringBuffer text = new StringBuffer();
        int next = 0;
        while (matcher.find()) {
            String arg = "%";
            if (!matcher.group(2).equals("%")) {
                int i = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                Object value = i < args.length ? args[i] : "";
                arg = value instanceof ITextComponent ? ((ITextComponent) value).getString() : String.valueOf(value);
            }
            matcher.appendReplacement(text, Matcher.quoteReplacement(arg));
        }
        return matcher.appendTail(text).toString();
    }

    /** Keys name their namespace ("tooltip.lordavio.x"): the language file of each namespace a key names is read once. */
    private static synchronized String translate(String key) {
        for (String namespace : key.split("\\.")) {
            if (LOADED.add(namespace)) {
                InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in != null) {
                    Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() {}.getType());
                    LANGUAGE.putAll(entries);
                }
            }
        }
        return LANGUAGE.getOrDefault(key, key);
    }
}
