// Stand-in for JEI's IRecipeSlotsView: the slots of a shown recipe (passed through, not read).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
