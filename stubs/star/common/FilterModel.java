// Stands in for the STAR-CCM+ API: the kinds of objects an object selector offers.
package star.common;

public enum FilterModel {
    AdjointCostFunctionFilterModel,
    OptimizationConstraintFilterModel,
    TopologyPhaseFilterModel,
    RegionsInPhysicsContinuumFilterModel
}
