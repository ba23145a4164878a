// Stand-in for Create 6's CreateLang.
package com.simibubi.create.foundation.utility;

import java.text.*;
import java.util.Locale;
import com.simibubi.create.Create;
import net.createmod.catnip.lang.LangBuilder;
import net.minecraft.network.chat.*;

public final class CreateLang {
    private CreateLang() {}

    public static LangBuilder builder() { return new LangBuilder("create"); }

    /**
     * Args pass unchanged; Create resolves LangBuilder args to components first.
     */
    public static MutableComponent translateDirect(String key, Object... args) { return Component.translatable(Create.ID + "." + key, args); }

    public static LangBuilder number(double d) {
        return builder().text(new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(d));
    }
}
