/*
 * Groups section requests that share a model id, model type and set of conditions into one item,
 * whose sections list gathers each request's section map. agg uses the class itself as a HashMap
 * key while sections is still null, so at that stage equality and hash depend only on the id, the
 * type and an order-free comparison of conditions. The sections list is filled in on each key only
 * after every input has been grouped.
 */
package com.solnofen.api.bean.response.section;

import com.solnofen.api.bean.request.section.PropertyItem;
import com.solnofen.api.bean.request.section.Section;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.collections4.CollectionUtils;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class SectionAggItem {

    private Long modelId;

    private String modelType;

    private List<PropertyItem> conditions;

    private List<Map<String, Object>> sections;

    /**
     * Groups sections by model id, model type and conditions.
     */
    public static List<SectionAggItem> agg(List<Section> sections) {
         if (CollectionUtils.isEmpty(sections)) {
             return Collections.emptyList();
         }
         // Keys are built with null sections, so two inputs with the same id, the same type and
         // conditions [a, b] and [b, a] are equal and hash alike, and they share one list.
         Map<SectionAggItem, List<Map<String, Object>>> iden2SectionsMap = new HashMap<>();
         for (Section section : sections) {
             SectionAggItem sectionAggItem = new SectionAggItem(section.getModelId(), section.getModelType(),
                     section.getConditions(), null);
             // Each group uses a LinkedList, so the section maps in a group keep the order of the
             // input list.
             List<Map<String, Object>> sectionList = iden2SectionsMap.computeIfAbsent(sectionAggItem, t -> new LinkedList<>());
             sectionList.add(section.getSection());
         }
         // The order of the groups follows HashMap iteration, not input order; the keys are only
         // read from here on, never looked up again.
         return iden2SectionsMap.entrySet().stream()
                 .map(entry -> {
                     entry.getKey().setSections(entry.getValue());
                     return entry.getKey();
                 })
                 .collect(Collectors.toList());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SectionAggItem that = (SectionAggItem) o;
        // A null conditions list equals only another null. Otherwise isEqualCollection matches
        // elements with their counts and ignores order. Sections are compared with List.equals,
        // which does depend on order.
        return Objects.equals(modelId, that.modelId) &&
                Objects.equals(modelType, that.modelType) &&
                (conditions == null || that.conditions == null ? conditions == that.conditions
                        : CollectionUtils.isEqualCollection(conditions, that.conditions)) &&
                Objects.equals(sections, that.sections);
    }

    @Override
    public int hashCode() {
        // Hashes a sorted copy of conditions so the hash agrees with the order-free equality and
        // the caller's list is left as it is.
        List<PropertyItem> sortedConditions = conditions == null ? null : conditions.stream().sorted().collect(Collectors.toList());
        return Objects.hash(modelId, modelType, sortedConditions, sections);
    }
}
