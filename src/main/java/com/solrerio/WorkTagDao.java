package com.solrerio;

import java.util.List;

/** Data access for the WorkTag table: tags stored as (tag, work_spec_id) pairs. */
public interface WorkTagDao {
    List<String> getTagsForWorkSpecId(String workSpecId);

    void insert(StringPair workTag);
}
