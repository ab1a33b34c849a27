/*
 * Builds the same soft net as LeftNet, mirrored: column 0 and row 0 are the static frame, each
 * static node gets a BodyTag, and the grid's left edge lies at posX. Every neighbouring pair is
 * joined by a distance joint of one cell spacing, and a final static node beyond the top-right
 * corner holds that corner.
 */
package soccer.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;


/**
 * Soft-body net starting at the given x, held by its bottom row and left column.
 */
public final class RightNet extends NetBase
{
    /**
     * Mirror of LeftNet. Static nodes are row 0 and column 0, and the grid starts at posX. Each
     * node joins to the node below and the node to its left, once per pair.
     */
    public RightNet(World world, float posX)
    {
        // Rows are built bottom-up and columns left to right, so the node below and the node to
        // the left exist before the joints to them are made.
        for (int row = 0; row < nodes.length; row++)
        {
            for (int col = 0; col < nodes[row].length; col++)
            {
                // The first clause is already covered by the column-0 test.
                if (((row == nodes.length - 1) && (col == 0)) || (col == 0) || (row == 0))
                    isEdge = true;
                else
                    isEdge = false;

                // Group 32 marks the last column and the top row.
                if (col == nodes[row].length - 1 || row == (nodes.length - 1))
                    filterGroup = 32;
                else
                    filterGroup = 0;

                // For example, posX 700 puts column 7 at 761.6, which is 7.616 after division by
                // 100.
                nodes[row][col] = createNode(world, col*CELL_SIZE + posX, row*CELL_SIZE + 101.0f, isEdge, filterGroup);
                if (isEdge)
                    new BodyTag(nodes[row][col]);

                // Nodes in row 0 skip this branch and are only joined sideways.
                if (row > 0)
                {
                    DistanceJointDef def = new DistanceJointDef();
                    def.bodyA = nodes[row][col];
                    def.bodyB = nodes[row-1][col];
                    // Joined nodes keep colliding with each other, which Box2D disables when
                    // collideConnected is false.
                    def.collideConnected = true;
                    // 0.088 equals CELL_SIZE/100, the node spacing.
                    def.length = 0.088f;
                    def.localAnchorA.x = 0;
                    def.localAnchorA.y = 0;
                    def.localAnchorB.x = 0;
                    def.localAnchorB.y = 0;

                    joints.add(world.createJoint(def));
                }
                // Column 0 has no left neighbour, so it is joined only vertically.
                if (col > 0)
                {
                    DistanceJointDef def = new DistanceJointDef();
                    def.bodyA = nodes[row][col];
                    def.bodyB = nodes[row][col-1];
                    def.collideConnected = true;
                    def.length = 0.088f;
                    def.localAnchorA.x = 0;
                    def.localAnchorA.y = 0;
                    def.localAnchorB.x = 0;
                    def.localAnchorB.y = 0;

                    joints.add(world.createJoint(def));
                }
            }
        }

        // The static anchor sits at posX + 70.4, y 277, and is joined to the top-right node,
        // mirroring LeftNet's top-left anchor.
        Body upperPoleTopNode = createNode(world, posX + COLS*CELL_SIZE, 101.0f + 20*CELL_SIZE, true, (short) 16);
        DistanceJointDef def = new DistanceJointDef();
        // This index pair picks the top-right node, which is in neither row 0 nor column 0, so it
        // is dynamic and this joint anchors it to a fixed point.
        def.bodyA = nodes[nodes.length-1][nodes[nodes.length-1].length-1];
        def.bodyB = upperPoleTopNode;
        def.collideConnected = true;
        def.length = 0.088f;
        def.localAnchorA.x = 0;
        def.localAnchorA.y = 0;
        def.localAnchorB.x = 0;
        def.localAnchorB.y = 0;

        joints.add(world.createJoint(def));
    }
}
