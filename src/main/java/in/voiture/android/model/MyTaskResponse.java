/*
 * Wraps a list of tasks, each with a string id, name, date and status; tasks stays null if the
 * reply lacks that key, since nothing else sets it.
 */
package in.voiture.android.model;

import java.util.List;

public class MyTaskResponse {

    private List<Task> tasks = null;

    public List<Task> getTasks() {
        return tasks;
    }

    public class Task {

        private String id;
        private String task_name;
        private String task_date;
        private String task_status;

        public String getId() {
            return id;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_date() {
            return task_date;
        }

        public String getTask_status() {
            return task_status;
        }
    }


}
