/*
 * Defines a three-valued enumerated option for how a topology is treated. Its values are the Type
 * constants, and getSelectedInput only adds property-sheet annotations before delegating to
 * EnumeratedOption.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * Enumerated option selecting how the topology is treated: specified, fixed or free.
 */
@StarBean(display = "Topology Option",
          hint = "Topology option",
          visualId = "BoundaryConditionNodeIcon")
public class TopologyOption extends EnumeratedOption<TopologyOption.Type> {
  
  public static enum Type implements Localizable, SerializableEnum {
    @StarField("Specified") SPECIFIED,
    @StarField("Fixed") FIXED,
    @StarField("Free") FREE;

    private final int value;
    private final String presentationName;
    
    private Type() {
      // The value is the declaration position, so SPECIFIED is 0, FIXED 1 and FREE 2. Reordering
      // or inserting constants changes the integers getValue reports.
      value = this.ordinal();
      // Each constant looks up its display name by its constant name once, during enum
      // initialisation, and then caches it.
      presentationName = Localizer.getField(name());
    }

    @Override
    public int getValue() {
      return value;
    }

    @Override
    public String getPresentationName() {
      return presentationName;
    }
  }

  public TopologyOption(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  @StarBeanProperty(display = "Topology Option",
                    hint = "Enable topology specification")
  public EnumeratedOptionInput<Type> getSelectedInput() {
    return super.getSelectedInput();
  }
  
}
